// Stand-in for the ads SDK's result of o00.a(name, code); nothing reads it here.
package com.google.android.gms.internal.ads;

public class mh0 {
}
