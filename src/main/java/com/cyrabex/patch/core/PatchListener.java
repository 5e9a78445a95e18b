/*
 * Declares the callbacks for a patch query outcome and for rollback, plus PatchResult, a plain
 * mutable holder whose public fields are filled before it is passed to onQueryResult.
 */
package com.cyrabex.patch.core;

import java.io.File;

public interface PatchListener {
    void onQueryResult(PatchResult result);
    void onRollBack();

    class PatchResult {
        // 当前补丁状态
        public PatchState state;
        // 最新补丁版本
        public int latestVersion;
        // 补丁下载链接
        public String patchLink;
        // 下载好的补丁文件
        public File patchFile;
        // 更新类型
        public int updateType;
        // 补丁更新描述
        public String updateDesc;

        @Override
        public String toString() {
            // Prints every field and wraps the two strings in single quotes, so a null link shows
            // as 'null'.
            return "PatchResult{" +
                    "state=" + state +
                    ", latestVersion=" + latestVersion +
                    ", patchLink='" + patchLink + '\'' +
                    ", patchFile=" + patchFile +
                    ", updateType=" + updateType +
                    ", updateDesc='" + updateDesc + '\'' +
                    '}';
        }
    }
}
