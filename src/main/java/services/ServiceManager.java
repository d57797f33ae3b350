package services;

import settings.SettingService;

/**
 * Finds the app's services by type; the settings are the only one.
 */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static Object getService(ServiceType type) {
        return SettingService.INSTANCE;
    }
}
