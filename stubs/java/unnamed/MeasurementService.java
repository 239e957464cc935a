package unnamed;

import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for the measurement SDK's service interface, the calls MeasurementServiceStub
 * dispatches.
 */
public interface MeasurementService {
    void logEvent(MeasurementEvent event, AppMetadata app) throws RemoteException;
    void setUserProperty(UserAttribute attribute, AppMetadata app) throws RemoteException;
    void onAppLaunched(AppMetadata app) throws RemoteException;
    void logEventForPackage(MeasurementEvent event, String packageName, String origin) throws RemoteException;
    void onAppMetadataChanged(AppMetadata app) throws RemoteException;
    List<UserAttribute> getAllUserProperties(AppMetadata app, boolean includeInternal) throws RemoteException;
    byte[] serializeEvent(MeasurementEvent event, String packageName) throws RemoteException;
    void setCurrentScreen(long id, String screenName, String screenClass, String packageName) throws RemoteException;
    String getAppInstanceId(AppMetadata app) throws RemoteException;
    void setConditionalUserProperty(ConditionalUserProperty property, AppMetadata app) throws RemoteException;
    void setConditionalUserPropertyForPackage(ConditionalUserProperty property) throws RemoteException;
    List<UserAttribute> getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata app) throws RemoteException;
    List<UserAttribute> getUserPropertiesForPackage(String packageName, String origin, String prefix, boolean includeInternal) throws RemoteException;
    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String prefix, AppMetadata app) throws RemoteException;
    List<ConditionalUserProperty> getConditionalUserPropertiesForPackage(String packageName, String origin, String prefix) throws RemoteException;
    void onAppReset(AppMetadata app) throws RemoteException;
}
