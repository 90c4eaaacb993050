/*
 * Receives a request code together with permission names and their grant results.
 */
package com.teldavel.game.permission.api;

public interface PermissionRequestCallback {
    void callback(int requestCode, String[] permissions, int[] grantResults);
}
