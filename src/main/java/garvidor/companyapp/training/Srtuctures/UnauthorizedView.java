package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * What a screen does while logging out and with its outcome: 201 is Responce_logout, 401 SetLogOut.
 */
public interface UnauthorizedView {
    void showWait_logout();

    void removeWait_logout();

    void Responce_logout(Ser_Status_Change response);

    void SetLogOut();

    /**
     * Other server codes come here; MainScreenTest checks that after a 500 the login stays and the
     * screen stays open.
     */
    void onServerFailure_logout(Ser_Status_Change response);

    void onFailure_logout(String message);
}
