/*
 * Passes an Integer and String pair to one of three static onErrorMessage handlers chosen by
 * selector: 0 and 1 pick the first two, and any other value picks the third.
 */
package com.valroren.login.login;

import kotlin.jvm.functions.Function2;

public final class LoginViewModelAction implements Function2 {
   public final int selector;

   public LoginViewModelAction(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.selector) {
         case 0:
            return LoginViewModel$cityGet$1.onErrorMessage((Integer)p1, (String)p2);
         case 1:
            return LoginViewModel$login$1.onErrorMessage((Integer)p1, (String)p2);
         default:
            return LoginViewModel$showAuthInfo$1.onErrorMessage((Integer)p1, (String)p2);
      }
   }
}
