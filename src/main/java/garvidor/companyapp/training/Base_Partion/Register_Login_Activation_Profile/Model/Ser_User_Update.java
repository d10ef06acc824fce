/*
 * Reply that carries only a server message string.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

public class Ser_User_Update {
    public String message;
}
