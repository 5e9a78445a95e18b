// Stand-in for Tinker's SharePatchInfo (patch.info contents); the stand-in never reads one, it only appears in a reporter signature.
package com.tencent.tinker.loader.shareutil;

public class SharePatchInfo {
}
