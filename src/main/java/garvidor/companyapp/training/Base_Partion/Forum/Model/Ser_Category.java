/*
 * Category list reply with Ser_List's items; the main screen lists its titles.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import garvidor.companyapp.training.BaseModel.Ser_List;

public class Ser_Category extends Ser_List {
}
