/*
 * Holds a step count, which defaults to -1 when constructed without an argument.
 */
package com.company.baselib.network.demo

data class DemoStepInfoEntity(var steps: Int? = -1)
