/*
 * Single callback receiving a whole list of AppBean objects.
 */
package com.ralrobex.quickclean.listener;

import com.ralrobex.quickclean.entity.AppBean;

import java.util.List;

/**
 * 已运行的应用
 */
public interface OnRunAppListener {

    void onCallBack(List<AppBean> appBeans);
}
