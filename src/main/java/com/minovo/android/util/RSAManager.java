/*
 * Wraps RSA/ECB/PKCS1Padding encryption, with block sizes fixed for 1024-bit keys, together with
 * Base64 string conversion. encrypt reads an X.509 public key from an asset, encrypts the trimmed
 * text in blocks through encryptBytes and doBlockCipher, and Base64-encodes the result. decrypt
 * reads a PKCS#8 private key asset and runs the same path in reverse. generateKeyFiles writes a
 * fresh key pair to the two path fields. RedirectUrlCallback is the listener interface that
 * AccessTokenCallback reports its URL to.
 */
package com.minovo.android.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RSAManager {

    /**
     * Must be assigned before generateKeyFiles is called; the constructor leaves both paths null.
     */
    public String publicKeyPath;
    public String privateKeyPath;
    public Context  context;

    public RSAManager(Context context) {
        this.context = context;
    }

    /**
     * Generates a 1024-bit key pair and rebuilds both keys from their X.509 and PKCS#8 encodings
     * through KeyFactory. It then encrypts and decrypts a fixed string with them, and any
     * exception is swallowed.
     */
    public void testKeyRoundTrip(){
        try {
            // 1. KeyPairGenerator 인스턴스를 생성한다.
            KeyPairGenerator keyPairGen = null;
            keyPairGen = KeyPairGenerator.getInstance("RSA");

            // 2. 키 길이 설정 (RSA 1024)
            keyPairGen.initialize(1024);
            KeyPair keyPair = keyPairGen.genKeyPair();

            // 3. 키쌍 추출.
            PublicKey publicKey = keyPair.getPublic();

            PrivateKey privateKey = keyPair.getPrivate();

            X509EncodedKeySpec publicEncoded = null;
            PKCS8EncodedKeySpec privateEncoded = null;
            KeyFactory  keyFactory = null;
            Cipher cipher = null;

            keyFactory = KeyFactory.getInstance("RSA");
            publicEncoded = new X509EncodedKeySpec(publicKey.getEncoded());

            publicKey = KeyFactory.getInstance("RSA").generatePublic(publicEncoded);

            privateEncoded = new PKCS8EncodedKeySpec(privateKey.getEncoded());
            privateKey = keyFactory.generatePrivate(privateEncoded);

            String orgMsg = "1234567890";
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptMessage = cipher.doFinal(orgMsg.getBytes());
            String encrypt = new String(encryptMessage);
            cipher.init(Cipher.DECRYPT_MODE,privateKey);
            byte[] decryptMessage = cipher.doFinal(encryptMessage);
            String decryptPlainText = new String(decryptMessage);

        } catch (Exception e) {

        }
    }

    /**
     * Returns a new array holding array1 followed by array2. doBlockCipher uses it to grow its
     * output one block at a time.
     */
    public final byte[] concat(byte[] array1, byte[] array2){
        byte[] temp = new byte[array1.length + array2.length];
        for(int i=0;i<array1.length;i++){
            temp[i] = array1[i];
        }
        for(int i=0;i<array2.length;i++){
            temp[array1.length +i] = array2[i];
        }
        return temp;
    }

    /**
     * Splits the input into blocks and runs doFinal on each, because one RSA operation handles a
     * single block. 100 plaintext bytes stay below the 117-byte limit of a 1024-bit key with
     * PKCS#1 padding, and each ciphertext block is 128 bytes.
     */
    public final byte[] doBlockCipher(byte[] inputBytes, int opmode, Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
        int blockLength = -1;
        if(opmode == Cipher.ENCRYPT_MODE)	blockLength = 100;
        else	blockLength = 128;

        byte [] tempArray = new byte[blockLength];
        byte [] outputBytes = new byte [0];

        for(int i=0;i<inputBytes.length;i++){
            if(i>0 && i%blockLength == 0){
                outputBytes = concat(outputBytes, cipher.doFinal(tempArray));

                // Sizes the next block to what is left. For example, encrypting 250 bytes flushes
                // at i=100 and i=200, giving blocks of 100, 100 and 50 bytes and 3 x 128 = 384
                // output bytes.
                int length = (i + blockLength) > inputBytes.length ? (inputBytes.length - i) : blockLength;
                tempArray = new byte[length];
            }
            tempArray[i%blockLength] = inputBytes[i];
        }
        // The last block, which may be short, is flushed after the loop.
        outputBytes = concat(outputBytes, cipher.doFinal(tempArray));

        return outputBytes;
    }

    /**
     * Any exception, including one from null paths, is caught without logging, so a caller cannot
     * tell whether the files were written.
     */
    public void generateKeyFiles() {
        try {
            KeyPairGenerator keyPairGen = null;
            keyPairGen = KeyPairGenerator.getInstance("RSA");
            keyPairGen.initialize(1024);
            KeyPair keyPair = keyPairGen.genKeyPair();

            Key publicKey = keyPair.getPublic();
            Key privateKey = keyPair.getPrivate();

            File privateKeyFile = new File(privateKeyPath);
            File publicKeyFile = new File(publicKeyPath);

            if (privateKeyFile.exists()) {
                privateKeyFile.delete();
            }

            if (publicKeyFile.exists()) {
                publicKeyFile.delete();
            }

            FileOutputStream publicKeyOS = new FileOutputStream(publicKeyFile);
            // The public key is written in its X.509 encoding and the private key in PKCS#8, the
            // same forms that encrypt and decrypt parse from their assets.
            publicKeyOS.write(publicKey.getEncoded());
            publicKeyOS.close();

            FileOutputStream privateKeyOS = new FileOutputStream(privateKeyFile);
            privateKeyOS.write(privateKey.getEncoded());
            privateKeyOS.close();

        } catch (Exception e) {
        }
    }

    /**
     * Decrypts in 128-byte blocks and decodes the result as UTF-8. Any failure yields an empty
     * string instead of an exception.
     */
    public String decryptBytes(byte[] encryptedBytes, Key key) {
        String plainText = "";
        try{
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE,key);
            byte[] decryptedBytes = doBlockCipher(encryptedBytes, Cipher.DECRYPT_MODE, cipher);
            plainText = new String(decryptedBytes, "UTF-8");

        }catch(Exception e){
            e.printStackTrace();
            plainText = "";
        }
        return plainText;
    }

    /**
     * Encodes the text as UTF-8 and encrypts it in 100-byte blocks. On failure it logs and returns
     * null, and Base64Util.encodeBase64Bytes passes that null on.
     */
    public byte[] encryptBytes(String plainText, PublicKey key) {
        byte[] temp = null;
        try{
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte [] plaintextBytes = plainText.getBytes("UTF-8");
            byte [] cipherBytes = doBlockCipher(plaintextBytes, Cipher.ENCRYPT_MODE, cipher);
            temp = cipherBytes;

        }catch(Exception e){
            e.printStackTrace();
            AppUtils.log(e.toString());

        }
        return temp;
    }

    /**
     * key is an asset file name, not key material. The file's bytes are read in one pass, sized by
     * available(), and parsed as an X.509 public key.
     */
    public String encrypt(String key, String decrypted) {
        try {
            InputStream is = context.getAssets().open(key);

            BufferedInputStream bis = new BufferedInputStream(is);
            int size = is.available();
            byte[] keyBytes = new byte[size];
            bis.read(keyBytes, 0 , size);
            bis.close();
            is.close();

            // Make Key
            X509EncodedKeySpec publicEncoded = null;

            publicEncoded = new X509EncodedKeySpec(keyBytes);

            KeyFactory  keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(publicEncoded);

            // encryptBytes runs again for the return value. Because PKCS#1 encryption padding is
            // random, the logged string differs from the returned one.
            AppUtils.log("RSAManager encrypt " + Base64Util.encodeBase64Bytes(encryptBytes(decrypted.trim(),  publicKey)));

            // Returns null when encryptBytes fails, and an empty string when reading the asset or
            // building the key fails.
            return Base64Util.encodeBase64Bytes(encryptBytes(decrypted.trim(),  publicKey));

        } catch(Exception e) {
            e.getStackTrace();
            AppUtils.log(e.toString());
        }

        return "";
    }



    /**
     * Returns an empty string for null or empty input and for any failure. The key asset must hold
     * a PKCS#8 private key.
     */
    public String decrypt(String key, String encoded) {
        try {
            if(encoded ==null || encoded.length() ==0){
                return "";
            }

            InputStream is = context.getAssets().open(key);

            BufferedInputStream bis = new BufferedInputStream(is);
            int size = is.available();
            byte[] keyBytes = new byte[size];
            bis.read(keyBytes, 0 , size);
            bis.close();
            is.close();

            // Make Key
            PKCS8EncodedKeySpec privateEncoded = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(privateEncoded);

            // Turns the Base64 text into cipher bytes and then decrypts them block by block. The
            // trim removes whitespace around the plaintext, mirroring the trim in encrypt.
            byte [] cipheredBytes = Base64Util.decodeBase64(encoded);
            String plain = decryptBytes(cipheredBytes, privateKey);
            return plain.trim();
        } catch(Exception e) {
            return "";
        }
    }

    /**
     * Receives the redirect URL built by AccessTokenCallback, or a failure signal that carries no
     * reason.
     */
    public interface RedirectUrlCallback{
        void onSuccess(String url);
        void onFailure();
    }
}
