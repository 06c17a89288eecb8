/*
 * Loads a text file from the app's assets through the context's AssetManager and returns its
 * content as one string.
 */
package com.drarotra.driver.actvitys.choosecity.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAsset(Context context, String assetPath){
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (InputStream inputStream = assetManager.open(assetPath);
             BufferedReader bbs = new BufferedReader(new InputStreamReader(inputStream))){
            String line;
            while ((line = bbs.readLine())!=null){
                // readLine drops line breaks, so lines are joined with no separator: "a\nb" comes
                // back as "ab".
                builder.append(line);
            }

        }catch (IOException e){
            // On an IOException the text read so far is returned, which is empty if the asset
            // could not be opened.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
