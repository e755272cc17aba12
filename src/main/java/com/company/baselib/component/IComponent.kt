/*
 * Contract for components that initialize themselves from an application context.
 */
package com.company.baselib.component

import android.content.Context

interface IComponent {
    fun init(app: Context)
}
