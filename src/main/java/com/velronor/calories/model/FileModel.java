package com.velronor.calories.model;

/**
 * One uploaded file in the answer of the file upload call: the address the server stores it at.
 */
public class FileModel {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
