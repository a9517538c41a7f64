/*
 * Adapts a Kotlin one-argument callback by casting its argument to Boolean and forwarding it to
 * CertifyIndexActivity.onBooleanResult.
 */
package com.valroren.login.certify;

import kotlin.jvm.functions.Function1;

public final class CertifyIndexBooleanFunction
  implements Function1
{
  @Override
  public final Object invoke(Object value)
  {
    return CertifyIndexActivity.onBooleanResult((Boolean)value);
  }
}
