/*
 * Declares a callback subclass that adds nothing to its CallBack base.
 */
package com.ih.impl.callback;

import com.ih.impl.base.CallBack;

public class UserCallback extends CallBack {

}
