/*
 * Wraps two no-argument callbacks of CertifyIndexActivity in one Function0. The case number fixed
 * at construction picks which callback runs.
 */
package com.valroren.login.certify;

import kotlin.jvm.functions.Function0;

public final class CertifyIndexDispatchFunction0
  implements Function0
{
  public final int caseId;
  public final CertifyIndexActivity activity;
  
  public CertifyIndexDispatchFunction0(CertifyIndexActivity activity, int caseId)
  {
    this.caseId = caseId;
    this.activity = activity;
  }
  
  @Override
  public final Object invoke()
  {
    // Case 0 runs onFirstCallback; every other value, not just 1, falls to onSecondCallback.
    switch (caseId)
    {
    default: 
      return CertifyIndexActivity.onSecondCallback(activity);
    case 0: 
      return CertifyIndexActivity.onFirstCallback(activity);
    }
  }
}
