/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.teldavel.game.permission.exce;

public class AgentPermissionException extends RuntimeException {
    public AgentPermissionException(String message) {
        super(message);
    }
}
