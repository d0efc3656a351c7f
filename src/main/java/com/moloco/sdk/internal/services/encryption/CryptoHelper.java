/*
 * Contract for symmetric encryption helpers: decrypting bytes or text, deriving key bytes from a
 * string, encrypting and decrypting with a named algorithm, encoding bytes to a String, and
 * producing a SecretKeySpec and IvParameterSpec. The Companion, reached through the factory field,
 * returns a Base64Helper as the implementation. Most methods declare JCA checked exceptions, so
 * callers must handle or propagate them. The two key-spec methods declare none.
 */
package com.moloco.sdk.internal.services.encryption;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public interface CryptoHelper {

    /**
     * Shared entry point bound to the single Companion.instance.
     */
    public static final @NotNull Companion factory = Companion.instance;

    public static final class Companion {
        public static final Companion instance = new Companion(0);

        public Companion() {
        }

        /**
         * Returns a fresh Base64Helper on every call; no instance is shared between callers.
         */
        public final @NotNull CryptoHelper createHelper() {
            return new Base64Helper();
        }

        public Companion(int i) {
        }
    }

    public @NotNull byte[] decryptBytes(@NotNull byte[] ciphertext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Unlike decryptBytes, the IV is passed explicitly here, alongside the ciphertext.
     */
    public @NotNull String decryptToString(@NotNull byte[] ciphertext, @NotNull byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Declares InvalidKeySpecException but not InvalidAlgorithmParameterException, so its
     * exception set differs from the decrypt methods.
     */
    public @NotNull byte[] deriveKey(@NotNull String encodedSalt) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * The algorithm is given as a string name, paired with decryptWith below, which takes the same
     * kind of argument.
     */
    public @NotNull byte[] encryptWith(@NotNull byte[] plaintext, @NotNull String algorithm) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    public @NotNull String encodeToString(@NotNull byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * This method and createIvSpec declare no checked exceptions, unlike the rest of the
     * interface.
     */
    public @NotNull SecretKeySpec createSecretKey();

    public @NotNull IvParameterSpec createIvSpec();

    public @NotNull byte[] decryptWith(@NotNull byte[] ciphertext, @NotNull String algorithm) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Both methods have empty bodies; otherwise = 2 in the androidx annotation marks them as
     * private outside tests.
     */
    final class Placeholders {
        @VisibleForTesting(otherwise = 2)
        public static void noopFirst() {
        }

        @VisibleForTesting(otherwise = 2)
        public static void noopSecond() {
        }
    }
}
