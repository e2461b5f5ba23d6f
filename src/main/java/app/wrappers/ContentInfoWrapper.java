/*
 * Wraps one object in a class that answers many unrelated callback interfaces, and the int type
 * fixed by the constructor decides what target holds. Each interface method casts target to the
 * class it needs, so a method works only on a wrapper whose constructor stored that class; any
 * other pairing fails with ClassCastException. Type 10 prepares an ad RequestBuilder that
 * addExtras later fills. The default no-argument kinds create a HashMap that copyBoxedValues
 * fills, and type 4 answers ContentInfo queries. Among methods, only create and toString branch on
 * type.
 */
package app.wrappers;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.behavior.SwipeDismissBehavior;

import action.ViewAction;
import adrequest.RequestBuilder;
import client.ConnectionFailureHandler;
import common.ConnectionResult;
import connection.ConnectionResultListener;
import connection.OnConnectionFailedListener;
import connection.ServiceClient;
import data.DataTypes;
import extract.ValueExtractor;
import inputcontent.InputContentInfoApi25;
import lifecycle.ApplicationFactory;
import lifecycle.ApplicationSession;
import lifecycle.ObjectFactory;
import loader.LoadCallback;
import provider.ProviderEntry;
import viewcompat.ContentInfoSource;
import viewcompat.LayoutDirectionHelper;
import viewcompat.ViewCompatHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContentInfoWrapper implements
        androidx.appcompat.widget.ReceivedContent,
        ValueExtractor, ContentInfoSource,
        androidx.emoji2.text.MetadataRepoLoader,
        ConnectionResultListener, OnConnectionFailedListener,
        ObjectFactory, ViewAction {
    /**
     * Holds the wrapped object, whose class depends on the constructor used; being public and
     * non-final, it can be replaced after construction, which changes what every casting method
     * below sees.
     */
    public Object target;
    /**
     * Kind tag set once by each constructor; create and toString switch on it, while the other
     * methods rely only on the class of target.
     */
    public final int type;

    /**
     * Only 10 and 11 get special handling; any other value, for example 0, leaves target as an
     * empty HashMap ready for copyBoxedValues.
     */
    public ContentInfoWrapper(int type) {
        this.type = type;
        switch (type) {
            case 10:
                this.target = new RequestBuilder();
                ((RequestBuilder) this.target).testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            case 11:
                // Type 11 leaves target null, so create returns null for it unless target is
                // assigned afterwards.
                return;
            default:
                this.target = new HashMap();
                return;
        }
    }

    /**
     * Stores the object as given; nothing checks that its class matches the methods that will
     * later be called on this wrapper.
     */
    public ContentInfoWrapper(int type, Object object) {
        this.type = type;
        this.target = object;
    }

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.type = 4;
        // Calling getClass dereferences the argument, so a null ContentInfo throws
        // NullPointerException before target is set.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public ContentInfoWrapper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.type = 5;
        // On SDK 25 and above InputContentInfoApi25 is built; older SDKs get InputContentInfoBase,
        // which takes an extra trailing 0 argument.
        this.target = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(contentUri, clipDescription, linkUri) : new InputContentInfoBase(contentUri, clipDescription, linkUri, 0);
    }

    public ContentInfoWrapper(Context context) {
        this.type = 6;
        // Keeps the application context rather than the one passed in, so a short-lived context
        // such as an Activity is not held by the wrapper.
        this.target = context.getApplicationContext();
    }


    @Override
    public final int getFlags() {
        // Like getClip and getSource, this needs a ContentInfo target and throws
        // ClassCastException for any other kind.
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 4:
                // Type 4 prints the wrapped ContentInfo inside a ContentInfoCompat label; every
                // other type falls back to Object's class-and-hash string.
                return "ContentInfoCompat{" + this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object create() {
        // Type 11 hands back target itself; any other type needs an ApplicationFactory target,
        // whose product is cast to Application and wrapped in a new ApplicationSession on each
        // call.
        switch (this.type) {
            case 11:
                return this.target;
            default:
                Application application = (Application) ((ApplicationFactory) this.target).create();
                return new ApplicationSession(application);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((ConnectionFailureHandler) this.target).onConnectionFailed(result);
    }

    @Override
    public final void onConnectionResult(ConnectionResult result) {
        // Status code 0 starts the service connection with a null first argument and the client's
        // own scopes; any other code goes to the client's failedListener and is dropped if none is
        // set.
        if (result.statusCode == 0) {
            ServiceClient serviceClient = (ServiceClient) this.target;
            serviceClient.connectService(null, serviceClient.getScopes());
            return;
        }
        OnConnectionFailedListener listener = ((ServiceClient) this.target).failedListener;
        if (listener != null) {
            listener.onConnectionFailed(result);
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final void f(LoadCallback callback) {
        // Builds a new executor on each call, with zero core threads, at most one worker, an
        // unbounded deque and a 15-second keep-alive. Queued loads therefore run one at a time,
        // and the named thread exits after 15 idle seconds.
        androidx.emoji2.text.NamedThreadFactory threadFactory = new androidx.emoji2.text.NamedThreadFactory("EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new androidx.emoji2.text.MetadataLoadTask(this, callback, threadPoolExecutor));
    }


    @Override
    public final boolean perform(View view) {
        boolean towardStart;
        // Nothing moves unless the behavior's s check on the view passes; otherwise false reports
        // the action as not handled.
        if (((SwipeDismissBehavior) this.target).s(view)) {
            WeakHashMap registry = ViewCompatHelper.registry;
            boolean isRtl = LayoutDirectionHelper.getLayoutDirection(view) == 1;
            int d = ((SwipeDismissBehavior) this.target).d;
            // Field d and the layout direction choose the sign: d 0 in right-to-left or d 1 in
            // left-to-right moves the view toward negative x. Example: d 1, left-to-right, width
            // 300 gives an offset of -300, while d 0 in the same layout gives +300.
            if ((d == 0 && isRtl) || (d == 1 && !isRtl)) {
                towardStart = true;
            } else {
                towardStart = false;
            }
            int width = view.getWidth();
            if (towardStart) {
                width = -width;
            }
            ViewCompatHelper.offsetHorizontally(view, width);
            // After being pushed one full width sideways, the view is also made fully transparent,
            // and true reports the action as handled.
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.target).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int getItemValue(Object entry) {
        // Paired with isEnabled to read a ProviderEntry; any other entry class makes the cast
        // throw.
        return ((ProviderEntry) entry).value;
    }

    public final void addExtras(Bundle bundle) {
        // Needs a type 10 target; getClass throws NullPointerException if target is null.
        RequestBuilder builder = (RequestBuilder) target;
        builder.getClass();
        Bundle networkExtras = builder.networkExtras;
        String name = AdMobAdapter.class.getName();
        // Bundle.putBundle replaces any bundle stored earlier under the adapter's class name, so
        // only the latest extras are kept.
        networkExtras.putBundle(name, bundle);
        // getBoolean yields false when the key is absent, so the test device added by the type 10
        // constructor is removed only when _emulatorLiveAds is explicitly true.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((RequestBuilder) this.target).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public final boolean isEnabled(Object entry) {
        return ((ProviderEntry) entry).enabled;
    }

    // Copies the entries into the target map, boxing primitive arrays and rejecting unsupported types.
    public final void copyBoxedValues(HashMap map) {
        // Keys must be Strings or the cast throws ClassCastException. HashMap iteration order is
        // unspecified, so when an unsupported value throws, which other entries were already
        // copied is unpredictable.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is kept as an explicit null mapping for that key.
            if (value == null) {
                ((Map) this.target).put(key, null);
            } else {
                Class<?> cls = value.getClass();
                // Classes are compared exactly. Boxed scalars, String and their object arrays are
                // stored by reference, so later changes to such an array show through target.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    ((Map) this.target).put(key, value);
                } else if (cls == boolean[].class) {
                    // Each primitive array is copied into a new boxed array of the same length,
                    // e.g. int[]{1, 2} becomes Integer[]{1, 2}, and an empty array becomes an
                    // empty boxed array.
                    Map targetMap = (Map) this.target;
                    boolean[] primitives = (boolean[]) value;
                    String tag = DataTypes.TAG;
                    Boolean[] boxed = new Boolean[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = primitives[i];
                    }
                    targetMap.put(key, boxed);
                } else if (cls == byte[].class) {
                    Map targetMap = (Map) this.target;
                    byte[] primitives = (byte[]) value;
                    String tag = DataTypes.TAG;
                    Byte[] boxed = new Byte[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = primitives[i];
                    }
                    targetMap.put(key, boxed);
                } else if (cls == int[].class) {
                    Map targetMap = (Map) this.target;
                    int[] primitives = (int[]) value;
                    String tag = DataTypes.TAG;
                    Integer[] boxed = new Integer[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = primitives[i];
                    }
                    targetMap.put(key, boxed);
                } else if (cls == long[].class) {
                    Map targetMap = (Map) this.target;
                    long[] primitives = (long[]) value;
                    String tag = DataTypes.TAG;
                    Long[] boxed = new Long[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = primitives[i];
                    }
                    targetMap.put(key, boxed);
                } else if (cls == float[].class) {
                    Map targetMap = (Map) this.target;
                    float[] primitives = (float[]) value;
                    String tag = DataTypes.TAG;
                    Float[] boxed = new Float[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = primitives[i];
                    }
                    targetMap.put(key, boxed);
                } else if (cls == double[].class) {
                    Map targetMap = (Map) this.target;
                    double[] primitives = (double[]) value;
                    String tag = DataTypes.TAG;
                    Double[] boxed = new Double[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = Double.valueOf(primitives[i]);
                    }
                    targetMap.put(key, boxed);
                } else {
                    // Everything else, such as Short, Character, short[], char[] or nested maps,
                    // is rejected with a message naming the key and the offending class.
                    throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, cls));
                }
            }
        }
    }
}
