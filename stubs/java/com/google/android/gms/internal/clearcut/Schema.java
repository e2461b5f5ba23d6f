// Stand-in for clearcut's message schema: writes a message's fields through a field writer.
package com.google.android.gms.internal.clearcut;

import app.wrappers.DispatchWrapper;

public interface Schema {
    void writeTo(MessageLite message, DispatchWrapper writer);
}
