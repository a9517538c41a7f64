/*
 * Declares an AspectJ aspect with no pointcuts or advice, so it weaves nothing into other code.
 */
package com.valroren.main.aop

import org.aspectj.lang.annotation.Aspect

@Aspect
class SumOptAop {
}
