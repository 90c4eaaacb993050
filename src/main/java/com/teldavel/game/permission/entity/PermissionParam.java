/*
 * Mutable settings for one permission in AgentPermission: the permission string, the line shown in
 * the settings-page dialog after a lasting denial, and whether and with what line a rationale may
 * be shown.
 */
package com.teldavel.game.permission.entity;

/**
 * One permission to request, with the texts shown when it is denied or needs a rationale.
 */
public class PermissionParam {
    private String permission;
    private String deniedText;
    /**
     * Even when true, the rationale shows only if Android reports one is due.
     */
    private boolean rational;
    private String shouldShowText;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getDeniedText() {
        return deniedText;
    }

    public void setDeniedText(String deniedText) {
        this.deniedText = deniedText;
    }

    public boolean isRational() {
        return rational;
    }

    public void setRational(boolean rational) {
        this.rational = rational;
    }

    public String getShouldShowText() {
        return shouldShowText;
    }

    public void setShouldShowText(String shouldShowText) {
        this.shouldShowText = shouldShowText;
    }
}
