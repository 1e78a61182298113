// Stand-in for the adscope common library's cipher contract (the cipher itself is not known).
package xyz.adscope.common.v2.encrypt;

public interface ILinkedEncrypt {

    enum B64Model {
        AS_LAST_OR_FIRST
    }

    String decrypt(String data, String keyId, B64Model b64Model, boolean urlSafe);
}
