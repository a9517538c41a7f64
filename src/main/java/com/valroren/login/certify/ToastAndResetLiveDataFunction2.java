/*
 * Builds a two-argument callback that takes an Integer code and a String message, shows the
 * message as a tip toast and then sets the held MutableLiveData to false. Each branch, cases 0 to
 * 5 and the default, runs these same three steps, so the result does not depend on the case number
 * given at construction.
 */
package com.valroren.login.certify;

import androidx.lifecycle.MutableLiveData;

import com.valroren.framework.toast.TipsToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToastAndResetLiveDataFunction2
  implements Function2
{
  public final int caseId;
  public final MutableLiveData data;
  
  public ToastAndResetLiveDataFunction2(MutableLiveData data, int caseId)
  {
    this.caseId = caseId;
    this.data = data;
  }
  
  @Override
  public final Object invoke(Object codeValue, Object messageValue)
  {
    int i = caseId;
    Integer code = (Integer)codeValue;
    // The message is cast before the switch; a non-String second argument throws
    // ClassCastException for every case.
    String message = (String)messageValue;
    MutableLiveData liveData;
    switch (i)
    {
    default: 
      liveData = data;
      // The toast call comes first, so any observer reacting to false runs only after showTips has
      // returned.
      TipsToast.showTips(TipsToast.INSTANCE, message);
      // LiveData.setValue must be called on the main thread, so this callback has to be invoked
      // there.
      liveData.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
    case 5: 
      liveData = data;
      TipsToast.showTips(TipsToast.INSTANCE, message);
      liveData.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
    case 4: 
      liveData = data;
      TipsToast.showTips(TipsToast.INSTANCE, message);
      liveData.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
    case 3: 
      liveData = data;
      TipsToast.showTips(TipsToast.INSTANCE, message);
      liveData.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
    case 2: 
      liveData = data;
      TipsToast.showTips(TipsToast.INSTANCE, message);
      liveData.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
    case 1: 
      liveData = data;
      TipsToast.showTips(TipsToast.INSTANCE, message);
      liveData.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
    case 0: 
      liveData = data;
      TipsToast.showTips(TipsToast.INSTANCE, message);
      liveData.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
    }
  }
}
