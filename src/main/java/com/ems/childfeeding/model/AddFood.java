/*
 * Plain record that DbAccessor stores: its int and String fields are the columns, and isNewObject
 * stays true until the object is first saved or loaded.
 */
package com.ems.childfeeding.model;

/**
 * One exposure of a food to a child. A row with an empty outCome only puts the food on the
 * child's list.
 */
public class AddFood {
	public int id;
	public String nameChild;
	public String food;
	public String outCome;
	public String how;
	public String preparation;
	public boolean isNewObject = true;

	public AddFood() {
	}

	public AddFood(String nameChild, String food, String outCome, String how, String preparation) {
		this.nameChild = nameChild;
		this.food = food;
		this.outCome = outCome;
		this.how = how;
		this.preparation = preparation;
	}
}
