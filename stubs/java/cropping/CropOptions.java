// Stand-in for the image-cropping library's options; the stand-in's screen reads none of them, the app sets three.
package cropping;

public final class CropOptions {
    public boolean sourceFromGallery;
    public boolean sourceFromCamera;
    public GuidelinesMode guidelines;

    /**
     * Every argument is ignored and each field keeps its default, whereas the cropping library's
     * options keep the values passed.
     */
    public CropOptions(
            Object arg1,
            Object arg2,
            float arg3,
            float arg4,
            float arg5,
            Object arg6,
            Object arg7,
            boolean arg8,
            boolean arg9,
            boolean arg10,
            boolean arg11,
            boolean arg12,
            boolean arg13,
            int arg14,
            float arg15,
            boolean arg16,
            int arg17,
            int arg18,
            float arg19,
            int arg20,
            float arg21,
            float arg22,
            float arg23,
            int arg24,
            int arg25,
            float arg26,
            int arg27,
            int arg28,
            int arg29,
            int arg30,
            int arg31,
            int arg32,
            int arg33,
            int arg34,
            boolean arg35,
            boolean arg36,
            float arg37,
            int arg38,
            Object arg39,
            int arg40,
            int arg41) {
    }
}
