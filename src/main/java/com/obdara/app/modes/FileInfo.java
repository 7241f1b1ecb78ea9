/*
 * Holds one row of the file list as values fixed by the constructor, which makes no checks, so a
 * null path or name passes through to whoever reads the getters.
 */
package com.obdara.app.modes;

/**
 * One row of the file select screen.
 */
public class FileInfo {
    private String filePath;
    private String fileName;
    private long fileSize;
    private String time;

    public FileInfo(String filePath, String fileName, long fileSize, String time) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }
}
