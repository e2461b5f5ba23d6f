// Stand-in for clearcut's message schema: writes a message's fields through a field writer.
package com.google.android.gms.internal.clearcut;

import app.wrappers.DispatchWrapper;

public interface p1_2 {
    void f(c1_2 message, DispatchWrapper writer);
}
