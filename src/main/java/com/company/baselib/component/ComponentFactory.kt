/*
 * Hands out a registered component through ComponentManager's name-based lookup.
 */
package com.company.baselib.component

object ComponentFactory {
    fun <T : IComponent> getComponent(clazz: Class<T>): T {
        return ComponentManager.getComponent(clazz)
    }
}
