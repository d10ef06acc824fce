/*
 * Reply that carries one message string; Act_Main receives it when a logout succeeds.
 */
package garvidor.companyapp.training.BaseModel;

public class Ser_Status_Change {
    public String message;
}
