// Stand-in for MagicShow's shot result (not served): the file of the shot.
package com.zero.magicshow.common.entity;

public class MagicShowResultEntity {
    private final String filePath;

    public MagicShowResultEntity(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
