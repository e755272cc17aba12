/*
 * Data-class event that carries a single integer type identifier.
 */
package com.company.baselib.event

data class OnGlobalDialogEvent(val typeId: Int)
