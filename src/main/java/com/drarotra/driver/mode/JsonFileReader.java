/*
 * Reads a whole file from the app's assets into memory and returns it as one String, copying
 * through a 1024-byte buffer until read returns -1.
 */
package com.drarotra.driver.mode;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 解析json文件
 */

public class JsonFileReader {

    /**
     * 将assets文件中的json文件以字符串的形式读出
     * @param context 上下文环境
     * @param fileName 文件名
     * @return json字符串
     */
    public static String getJson(Context context, String fileName){

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedInputStream bufferedStream = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = bufferedStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The error is only printed and the method still returns whatever bytes arrived, which
            // is an empty string if open failed; toString decodes with the platform default
            // charset.
            e.printStackTrace();
        }
        return outputStream.toString();
    }

}
