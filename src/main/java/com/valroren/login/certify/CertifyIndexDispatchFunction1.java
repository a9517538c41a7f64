/*
 * Routes many Kotlin one-argument callbacks of CertifyIndexActivity through a single Function1,
 * with the case number given at construction choosing the target static method. Most cases cast
 * the argument to View for click handlers; case 0 takes a Dialog, case 6 an AuthInfo, case 7 a
 * LocationEvent and case 8 a Boolean. The argument passed to invoke must match the type of the
 * chosen case, or the cast throws ClassCastException.
 */
package com.valroren.login.certify;

import android.app.Dialog;
import android.view.View;

import com.valroren.common.event.LocationEvent;
import com.valroren.common.model.AuthInfo;

import kotlin.jvm.functions.Function1;

public final class CertifyIndexDispatchFunction1
  implements Function1
{
  public final int caseId;
  public final CertifyIndexActivity activity;
  
  public CertifyIndexDispatchFunction1(CertifyIndexActivity activity, int caseId)
  {
    this.caseId = caseId;
    this.activity = activity;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    switch (caseId)
    {
    // Any case number not listed, 16 and above or negative, goes to onThirteenthViewClick, so the
    // argument must then be a View.
    default: 
      return CertifyIndexActivity.onThirteenthViewClick(activity, (View)value);
    case 15: 
      return CertifyIndexActivity.onTwelfthViewClick(activity, (View)value);
    case 14: 
      return CertifyIndexActivity.onEleventhViewClick(activity, (View)value);
    case 13: 
      return CertifyIndexActivity.onTenthViewClick(activity, (View)value);
    case 12: 
      return CertifyIndexActivity.onNinthViewClick(activity, (View)value);
    case 11: 
      return CertifyIndexActivity.onEighthViewClick(activity, (View)value);
    case 10: 
      return CertifyIndexActivity.onSeventhViewClick(activity, (View)value);
    case 9: 
      return CertifyIndexActivity.onSixthViewClick(activity, (View)value);
    case 8: 
      // Cases 6 to 8 carry data rather than a clicked View; a wrong case number shows up as a
      // ClassCastException when invoke runs, not at construction.
      return CertifyIndexActivity.onBooleanChanged(activity, (Boolean)value);
    case 7: 
      return CertifyIndexActivity.onLocationEvent(activity, (LocationEvent)value);
    case 6: 
      return CertifyIndexActivity.onAuthInfoChanged(activity, (AuthInfo)value);
    case 5: 
      return CertifyIndexActivity.onFifthViewClick(activity, (View)value);
    case 4: 
      return CertifyIndexActivity.onFourthViewClick(activity, (View)value);
    case 3: 
      return CertifyIndexActivity.onThirdViewClick(activity, (View)value);
    case 2: 
      return CertifyIndexActivity.onSecondViewClick(activity, (View)value);
    case 1: 
      return CertifyIndexActivity.onFirstViewClick(activity, (View)value);
    case 0: 
      return CertifyIndexActivity.onDialogCallback(activity, (Dialog)value);
    }
  }
}
