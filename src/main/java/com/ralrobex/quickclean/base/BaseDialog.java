/*
 * Dialog whose window setup comes from a Builder. build picks a theme, and onCreate applies touch
 * flags, a translucent status bar, bar visibility, the content layout, an optional text, cancel
 * rules, size, gravity and an enter/exit animation. The builder is typed by its own subclass T, so
 * chained setters keep returning the subclass builder. Without a builder, onCreate does only the
 * Dialog default. Subclasses can supply a builder by overriding createBuilder, and they can use
 * createView, which runs last, after the layout is set.
 */
package com.ralrobex.quickclean.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.utils.DisplayUtils;

public class BaseDialog extends Dialog {
    /**
     * The initializer runs inside the constructor that calls super, before the body of any
     * delegating constructor that assigns builder, so a builder passed in replaces what
     * createBuilder returned. An override of createBuilder runs before the subclass's own fields
     * are initialised.
     */
    Builder builder = createBuilder();

    public BaseDialog(Context context, Builder builder, int themeResId) {
        this(context, themeResId);
        this.builder = builder;
    }

    public BaseDialog(Context context, Builder builder) {
        // A themeId of -1 means no theme was chosen, so DialogTheme_Base is used.
        this(context, builder.themeId == -1 ? R.style.DialogTheme_Base : builder.themeId);
        this.builder = builder;
    }

    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme_Base);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the window setup below is skipped when no builder exists.
        if (builder != null) {
            if (builder.noTouchMode) {
                // Not-touch-modal lets touches outside the window reach whatever lies behind it,
                // and watch-outside-touch still reports them to the dialog as ACTION_OUTSIDE.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            }
            // The translucent status flag exists from API 19 (KITKAT) on.
            if (builder.immerse && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (!builder.navibarVisible) {
                DisplayUtils.setSystemBarsVisible(this, false);
            }
            setContentView(builder.layoutId);
            // Text is set only when viewId was given and that view is a TextView; other view types
            // are left untouched.
            if (builder.viewId != -1 && findViewById(builder.viewId) instanceof TextView) {
                ((TextView) findViewById(builder.viewId)).setText(builder.loadText);
            }
            setCanceledOnTouchOutside(builder.outTouchCancle);
            setCancelable(builder.backKeyCancel);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Each dimension is either full screen or wrap content; no fixed size is possible.
            params.height = builder.heightFill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = builder.widthFill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = builder.gravity;
            // The default animation follows gravity: bottom and top slide, center fades, and any
            // other gravity gets none. cancleAnimation turns all of these off.
            switch (builder.gravity) {
                case Gravity.BOTTOM:
                    if (!builder.cancleAnimation) {
                        params.windowAnimations = R.style.WindowAnimBotTranslate;
                    }
                    break;
                case Gravity.TOP:
                    if (!builder.cancleAnimation) {
                        params.windowAnimations = R.style.WindowAnimTopTranslate;
                    }
                    break;
                case Gravity.CENTER:
                    if (!builder.cancleAnimation) {
                        params.windowAnimations = R.style.WindowAnimCenterFade;
                    }
                    break;
                default:
                    break;
            }
            // An explicit animateId overrides the gravity default unless cancleAnimation is on.
            // For example, BOTTOM with animateId set uses animateId instead of
            // WindowAnimBotTranslate.
            if (builder.animateId != -1 && !builder.cancleAnimation) {
                params.windowAnimations = builder.animateId;
            }
            getWindow().setAttributes(params);
            // Runs after setContentView, and only when a builder exists, so subclasses can look up
            // views here.
            createView();
        }
    }

    public Builder createBuilder() {
        return null;
    }

    public void createView() {
    }

    /**
     * Defaults: back key cancels, outside touch does not, navigation bar visible, center gravity,
     * and -1 for no theme, layout, animation or text view.
     */
    public static class Builder<T extends Builder> {
        boolean backKeyCancel = true, cancleAnimation, noTouchMode, outTouchCancle, widthFill, heightFill, immerse, navibarVisible = true;
        int themeId = -1, layoutId = -1, animateId = -1, gravity = Gravity.CENTER;
        String loadText;
        int viewId = -1;

        public T outTouchCancle(boolean outTouchCancle) {
            this.outTouchCancle = outTouchCancle;
            return (T) this;
        }

        public T backKeyCancel(boolean backKeyCancel) {
            this.backKeyCancel = backKeyCancel;
            return (T) this;
        }

        public T noTouchMode(boolean noTouchMode) {
            this.noTouchMode = noTouchMode;
            return (T) this;
        }

        public T themeId(int themeId) {
            this.themeId = themeId;
            return (T) this;
        }

        public T layoutId(int layoutId) {
            this.layoutId = layoutId;
            return (T) this;
        }

        public T viewId(int viewId) {
            this.viewId = viewId;
            return (T) this;
        }

        public T setLoadText(String loadText) {
            this.loadText = loadText;
            return (T) this;
        }

        /**
         * One-way switch: no setter turns animations back on.
         */
        public T cancleAnimation() {
            this.cancleAnimation = true;
            return (T) this;
        }

        public T gravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        public T widthFill(boolean widthFill) {
            this.widthFill = widthFill;
            return (T) this;
        }

        public T heightFill(boolean heightFill) {
            this.heightFill = heightFill;
            return (T) this;
        }

        public T animateId(int animateId) {
            this.animateId = animateId;
            return (T) this;
        }

        public T immerse(boolean immerse) {
            this.immerse = immerse;
            return (T) this;
        }

        public T navibarVisible(boolean navibarVisible) {
            this.navibarVisible = navibarVisible;
            return (T) this;
        }

        /**
         * For -1 the two-argument constructor falls back to DialogTheme_Base; otherwise the chosen
         * theme is passed directly.
         */
        public BaseDialog build(Context context) {
            if (themeId == -1) {
                return new BaseDialog(context, this);
            } else {
                return new BaseDialog(context, this, themeId);
            }
        }
    }
}
