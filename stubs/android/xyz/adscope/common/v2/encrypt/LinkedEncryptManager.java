// Stand-in for the adscope common library's cipher registry. The cipher and its keys are not known,
// so no global cipher is installed and callers fall back to plain values.
package xyz.adscope.common.v2.encrypt;

import android.content.Context;

public class LinkedEncryptManager {

    private static final LinkedEncryptManager INSTANCE = new LinkedEncryptManager();

    public static LinkedEncryptManager getInstance() {
        return INSTANCE;
    }

    public ILinkedEncrypt getGlobalInstance(Context context) {
        return null;
    }
}
