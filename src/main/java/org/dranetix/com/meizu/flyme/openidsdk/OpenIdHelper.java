/*
 * Reads an identifier string through a content provider at a fixed URI, keeping the result and a
 * time on the OpenId held by the object that b_2.b() returns. isSupported takes no Context: it
 * gets the current Application reflectively and passes it to a check on that object. getOaid
 * returns the stored string while its time is later than now. Otherwise it queries the provider
 * and writes the new string and time back into the same OpenId.
 */
package org.dranetix.com.meizu.flyme.openidsdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {
    /**
     * Looked up on the first isSupported call, then reused.
     */
    public static Method currentApplicationMethod;

    public static final boolean isSupported() {
        Context context = null;
        try {
            if (currentApplicationMethod == null) {
                // ActivityThread is a hidden platform class, so its static currentApplication
                // method is found by name and made accessible before invoking.
                Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]);
                currentApplicationMethod = currentApplication;
                currentApplication.setAccessible(true);
            }
            context = (Context)currentApplicationMethod.invoke(null, new Object[0]);

        } catch (Exception exception1) {
            // Any reflection failure is only logged, which leaves context null.
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + exception1.toString());
        }
        if (context == null) {
            // No Context obtained means unsupported.
            return false;
        }
        b_2 b = b_2.b();
        return b.c(context, false);
    }

    public static String getOaid(Context context) {
        b_2 b = b_2.b();
        Context applicationContext = context.getApplicationContext();
        String oaid = null;
        OpenId openId = b.b;
        if (openId != null) {
            // E.g. with openId.a equal to now plus 60000, the stored string is returned with no
            // query and no call to b.c.
            if (openId.a > System.currentTimeMillis()) {
                // Cached value has not expired yet
                return openId.b;
            }else if (b.c(applicationContext, true)) {
                Cursor query = null;
                Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");

                try {
                    // The only selection argument is openId.c; projection, selection and sort
                    // order are null.
                    String[] strArr = new String[1];
                    strArr[0] = openId.c;
                    query = applicationContext.getContentResolver().query(parse, (String[])null, (String)null, strArr, (String)null);
                    if (query != null) {
                        ValueData valueData = b_2.a(query);
                        oaid = valueData.a;
                        openId.b = oaid;
                        openId.a = valueData.c;
                        // A status other than 1000 triggers b.d and the c calls, yet the string
                        // just read is still returned.
                        if (valueData.b != 1000) {
                            b.d(applicationContext);
                            if (!b.c(applicationContext, false)) {
                                b.c(applicationContext, true);
                            }
                        }
                    } else if (b.c(applicationContext, false)) {
                        b.c(applicationContext, true);
                    }
                } catch (Exception e) {
                    e.getMessage();
                } finally {
                    // Closes the cursor on every path, including after a caught exception.
                    if (query != null) {
                        query.close();
                    }

                }
            }
        }
        // Null when openId is null, when b.c rejected the query, when no cursor came back, or when
        // an exception struck before the string was read.
        return oaid;
    }
}
