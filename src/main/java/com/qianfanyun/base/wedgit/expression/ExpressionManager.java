/*
 * Scans the app's files/expression folder on each call. Every subfolder becomes a classification,
 * and every file in it becomes a smiley whose code is its file name, without extension, in
 * brackets. Packs and pictures are sorted by path so their order is stable. Nothing is cached, and
 * the one shared instance holds no state.
 */
package com.qianfanyun.base.wedgit.expression;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The downloaded smiley packs: each folder under files/expression is a pack, each picture in it a smiley named "[file name]".
 */
public class ExpressionManager {
    public static final String LOCAL_PATH_PREFIX = "/data/";
    private static final ExpressionManager INSTANCE = new ExpressionManager();

    public static ExpressionManager getInstance() {
        return INSTANCE;
    }

    public List<ExpressionClassification> getClassifications() {
        List<ExpressionClassification> result = new ArrayList<>();
        File[] packs = new File(UserStateUtil.getContext().getFilesDir(), "expression").listFiles(File::isDirectory);
        // listFiles gives null when the folder is missing or cannot be read, so in that case the
        // result is an empty list.
        if (packs == null) {
            return result;
        }
        Arrays.sort(packs);
        for (File pack : packs) {
            ExpressionClassification classification = new ExpressionClassification();
            classification.name = pack.getName();
            File[] pictures = pack.listFiles(File::isFile);
            // A pack whose files cannot be listed is still added, with no smileys.
            if (pictures != null) {
                Arrays.sort(pictures);
                for (File picture : pictures) {
                    // Strips only the last extension: "smile.big.png" becomes the code
                    // "[smile.big]", and a name with no dot stays whole.
                    String name = picture.getName().replaceFirst("\\.[^.]*$", "");
                    classification.allExpression.add(new EveryExpression("[" + name + "]", picture.getAbsolutePath()));
                }
            }
            result.add(classification);
        }
        return result;
    }
}
