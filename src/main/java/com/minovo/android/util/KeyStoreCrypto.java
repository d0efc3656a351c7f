/*
 * Keeps one RSA key pair in the Android Keystore under a fixed alias and uses it to encrypt text
 * to Base64 and decrypt it back. encrypt goes through getOrCreateKeyEntry, which generates the
 * pair on first use with a self-signed certificate valid for ten years, and encrypts with that
 * certificate's public key. decrypt only looks the entry up and returns null when no private-key
 * entry exists. It therefore cannot succeed until encrypt or getOrCreateKeyEntry has created the
 * key.
 */
package com.minovo.android.util;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeyStoreCrypto {

    public final static String KEYSTORE_PROVIDER = "AndroidKeyStore";
    public final static String KEY_SECRET = "KEY_SECRET_PLACEHOLDER";
    /**
     * PKCS#1 v1.5 padding allows at most the key size in bytes minus 11 per call, such as 245
     * bytes for a 2048-bit key; longer input throws IllegalBlockSizeException. The padding is
     * random, so the same text encrypts differently each time.
     */
    public final static String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * decrypt looks up only this alias, so text encrypted under another alias cannot be decrypted
     * here.
     */
    public final static String KEY_ALIAS = "com.minovo.android";

    public static KeyStore.Entry getOrCreateKeyEntry(Context context) throws
            NoSuchAlgorithmException,
            KeyStoreException,
            CertificateException,
            IOException, UnrecoverableEntryException,
            NoSuchProviderException,
            InvalidAlgorithmParameterException {

        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
        // The Android Keystore must be loaded before use and takes no load parameter, hence null.
        keyStore.load(null);
        // The pair is generated only when missing, so the same key serves every call and earlier
        // ciphertext stays decryptable.
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            final Calendar start = Calendar.getInstance();
            final Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 10);

            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", KEYSTORE_PROVIDER);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(KEY_ALIAS)
                    .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            kpg.initialize(spec);
            kpg.generateKeyPair();
        }

        // Entries here have no password, so the protection parameter is null.
        return keyStore.getEntry(KEY_ALIAS, null);
    }

    public static String decrypt(String encryptedData) throws
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException,
            KeyStoreException,
            CertificateException,
            IOException, UnrecoverableEntryException {

        KeyStore ks = KeyStore.getInstance(KEYSTORE_PROVIDER);
        ks.load(null);
        KeyStore.Entry entry = ks.getEntry(KEY_ALIAS, null);
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            PrivateKey key = ((KeyStore.PrivateKeyEntry)entry).getPrivateKey();
            // The Base64 text is first decoded to raw bytes. The decrypted bytes become a String
            // in the platform default charset, which is UTF-8 on Android and matches the UTF-8
            // bytes encrypt uses.
            byte[] decodedBytes = rsaDecrypt(key, Base64Util.decodeBase64Bytes(encryptedData.getBytes("UTF-8")));
            return new String(decodedBytes);
        }
        return null;
    }

    public static byte[] rsaDecrypt(PrivateKey key, byte[] encryptedData) throws
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(encryptedData);
    }


    // RSA Encryption
    public static String encrypt(Context context, String data) throws
            NoSuchPaddingException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchAlgorithmException,
            KeyStoreException,
            CertificateException,
            IOException, UnrecoverableEntryException,
            NoSuchProviderException,
            InvalidAlgorithmParameterException {

        KeyStore.Entry entry = getOrCreateKeyEntry(context);
        // Returns null instead of throwing when the alias holds some other kind of entry.
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            Certificate cert = ((KeyStore.PrivateKeyEntry)entry).getCertificate();
            PublicKey key = cert.getPublicKey();
            byte[] encryptedData = rsaEncrypt(key, data.getBytes("UTF-8"));
            return Base64Util.encodeBase64Bytes(encryptedData);
        }
        return null;
    }

    public static byte[] rsaEncrypt(PublicKey key, byte[] data) throws
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

}
