/*
 * Wraps the JDK RSA primitives in four stateless string-in, string-out calls. encrypt and verify
 * take a Base64 X.509 public key, and decrypt and sign take a Base64 PKCS#8 private key. Each call
 * decodes its key from unwrapped Base64, rebuilds it through an RSA KeyFactory, runs one Cipher or
 * Signature pass and returns unwrapped Base64 where it returns bytes. Output from encrypt or sign
 * therefore feeds directly into decrypt or verify with the other key of the pair. Parsing, padding
 * and crypto failures surface as thrown exceptions.
 */
package com.raltetix.pixpro.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaSimpleUtil {
    public static final String UTF_8 = "UTF-8";
    private static final String RSA = "RSA"; // 非对称加密密钥算法
    /**
     * Used by both encrypt and decrypt. PKCS#1 v1.5 padding costs 11 bytes, so one doFinal call
     * accepts at most the key size in bytes minus 11 of UTF-8 input, for example 117 bytes with a
     * 1024-bit key; longer input throws.
     */
    private static final String RSA_CIPHER = "RSA/ECB/PKCS1Padding"; // 加密填充方式
    private static final String MD5withRSA = "MD5withRSA";

    /**
     * RSA加密
     *
     * @param data      待加密数据
     * @param publicKey 公钥
     * @return
     */
    public static String encrypt(String data, String publicKey) throws Exception {
        // 对公钥解密
        byte[] keyBytes = Base64.decode(publicKey.getBytes(UTF_8), Base64.NO_WRAP);
        // 取公钥
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PublicKey key = keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance(RSA_CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(data.getBytes(UTF_8));
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }

    /**
     * RSA解密
     *
     * @param data       待解密数据
     * @param privateKey 密钥
     * @return
     */
    public static String decrypt(String data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey.getBytes(UTF_8), Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PrivateKey key = keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance(RSA_CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Expects the Base64 text that encrypt produces, and rebuilds the string with UTF-8, the
        // same charset encrypt used.
        byte[] encryptedData = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(encryptedData, UTF_8);
    }

    /**
     * RSA数据签名
     *
     * @param data       待签名数据
     * @param privateKey 密钥
     * @return
     * @throws Exception
     */
    public static String sign(String data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey.getBytes(UTF_8), Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PrivateKey key = keyFactory.generatePrivate(keySpec);
        Signature signature = Signature.getInstance(MD5withRSA);
        signature.initSign(key);
        signature.update(data.getBytes(UTF_8));
        byte[] sign = signature.sign();
        return Base64.encodeToString(sign, Base64.NO_WRAP);
    }

    /**
     * RSA数据验签
     *
     * @param data      待验签数据
     * @param sign      验签签名
     * @param publicKey 公钥
     * @return
     * @throws Exception
     */
    public static boolean verify(String data, String sign, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey.getBytes(UTF_8), Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PublicKey key = keyFactory.generatePublic(keySpec);
        Signature signature = Signature.getInstance(MD5withRSA);
        signature.initVerify(key);
        signature.update(data.getBytes(UTF_8));
        // A signature that does not match the data yields false, while a key that fails to parse
        // throws from generatePublic before any check runs.
        return signature.verify(Base64.decode(sign, Base64.NO_WRAP));
    }
}
