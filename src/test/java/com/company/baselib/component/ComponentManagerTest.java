/*
 * Registers components with ComponentManager under string names, looks them up by class through
 * ComponentFactory, and checks that initComponent passes the application context to each listed
 * component.
 */
package com.company.baselib.component;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    /**
     * Records the context its init receives, so the test can tell which instances were
     * initialised.
     */
    static class Login implements IComponent {
        Context initWith;

        @Override
        public void init(Context app) {
            initWith = app;
        }
    }

    /**
     * A subclass used only to register a second component under a name other than its class name.
     */
    static class Pay extends Login {
    }

    @Test
    public void registersLooksUpAndInitsComponents() {
        Context app = RuntimeEnvironment.getApplication();
        Login first = new Login();
        Login login = new Login();
        Pay pay = new Pay();
        ComponentManager.INSTANCE.register(Login.class.getName(), first);
        ComponentManager.INSTANCE.register(Login.class.getName(), login);
        // Pay is registered under "pay" rather than its class name, so the class lookup below
        // cannot find it.
        ComponentManager.INSTANCE.register("pay", pay);

        // looked up by the class name; the later registration under a name replaces the earlier
        assertSame(login, ComponentFactory.INSTANCE.getComponent(Login.class));
        // registered under another name: not found, and the non-null lookup throws
        assertThrows(NullPointerException.class, () -> ComponentFactory.INSTANCE.getComponent(Pay.class));

        ComponentManager.INSTANCE.initComponent(app, Arrays.asList(login, pay));
        assertSame(app, login.initWith);
        assertSame(app, pay.initWith);
        // The replaced first registration was never passed to initComponent, so its context stays
        // null.
        assertNull(first.initWith);
    }
}
