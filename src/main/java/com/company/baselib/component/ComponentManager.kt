/*
 * Keeps a registry of components keyed by name, and runs each listed component's init with the
 * application context.
 */
package com.company.baselib.component

import android.content.Context

object ComponentManager {

    private val components = hashMapOf<String, IComponent>()

    fun <T : IComponent> register(componentName: String, component: T) {
        components[componentName] = component
    }

    fun <T : IComponent> getComponent(clazz: Class<T>): T {
        // The lookup key is the class's fully qualified name, so register must be called with
        // clazz.name for this lookup to match.
        val component = components[clazz.name]
        return component as T
    }


    /**
     *   业务组件初始化，将Context传递给每个业务组件进行初始化
     */
    fun initComponent(app: Context, componentPaths: List<IComponent>) {
        for (component in componentPaths) {
            component.init(app)
        }
    }
}
