/*
 * Keys for ServiceManager.getService; SERVICE_SETTING is the sole constant, and the lookup returns
 * SettingService.INSTANCE.
 */
package services;

public enum ServiceType {
    SERVICE_SETTING
}
