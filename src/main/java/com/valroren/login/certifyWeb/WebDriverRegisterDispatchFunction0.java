/*
 * Wraps three no-argument actions of WebDriverRegisterActivity in one Function0: choosing from the
 * album, taking a photo and clearing the file callback. A case number fixed at construction
 * selects the action.
 */
package com.valroren.login.certifyWeb;

import kotlin.jvm.functions.Function0;

public final class WebDriverRegisterDispatchFunction0
  implements Function0
{
  public final int caseId;
  public final WebDriverRegisterActivity activity;
  
  public WebDriverRegisterDispatchFunction0(WebDriverRegisterActivity activity, int caseId)
  {
    this.caseId = caseId;
    this.activity = activity;
  }
  
  @Override
  public final Object invoke()
  {
    // Case 0 picks the album and case 1 the camera; any other number clears the file callback.
    switch (caseId)
    {
    default: 
      return WebDriverRegisterActivity.clearFileCallback(activity);
    case 1: 
      return WebDriverRegisterActivity.takePhoto(activity);
    case 0: 
      return WebDriverRegisterActivity.chooseAlbum(activity);
    }
  }
}
