/*
 * Wraps a File with a mutable checked flag that starts false.
 */
package com.nortaro.coolring.bean;

import java.io.File;

//log 文件夹过滤item
public class LogFileItem {
    public File file;
    public boolean checked;

    public LogFileItem(File file) {
        this.file = file;
    }
}
