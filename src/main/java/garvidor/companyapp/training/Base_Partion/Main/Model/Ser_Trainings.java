/*
 * List reply shared by the training and shop product sections.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import garvidor.companyapp.training.BaseModel.Ser_List;

public class Ser_Trainings extends Ser_List {
}
