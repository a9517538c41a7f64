/*
 * Adapts a two-argument Kotlin callback that receives an Integer code and a String message. It
 * forwards both to one of two result handlers chosen by the case number.
 */
package com.valroren.login.certify;

import kotlin.jvm.functions.Function2;

public final class CertifyViewModelDispatchFunction2
  implements Function2
{
  public final int caseId;
  
  public CertifyViewModelDispatchFunction2(int caseId)
  {
    this.caseId = caseId;
  }
  
  @Override
  public final Object invoke(Object codeValue, Object messageValue)
  {
    int i = caseId;
    // Both casts happen before the switch, so a wrong argument type fails whichever case is
    // chosen.
    Integer code = (Integer)codeValue;
    String message = (String)messageValue;
    // Case 0 goes to the showAuthInfo handler; any other value goes to the signUploadSign handler.
    switch (i)
    {
    default: 
      return CertifyViewModel$signUploadSign$1.handleResult(code, message);
    case 0: 
      return CertifyViewModel$showAuthInfo$1.handleResult(code, message);
    }
  }
}
