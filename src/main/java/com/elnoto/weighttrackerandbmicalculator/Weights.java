package com.elnoto.weighttrackerandbmicalculator;

/**
 * Plain holder for one weight record; fields are package-private, so same-package code can bypass
 * these setters, and no setter checks its input.
 */
public class Weights {
    /**
     * After the empty constructor, _id and _wunit stay 0, _weight 0.0f and _created null until
     * set.
     */
    int _id;
    String _created;
    /**
     * _created and _createdtime are stored separately; setting one leaves the other unchanged.
     */
    long _createdtime;
    float _weight;
    int _wunit;

    // Empty constructor
    public Weights(){

    }
    // constructor
    public Weights(int id, String created, long createdTime, float weight, int wunit){
        this._id = id;
        this._created = created;
        this._createdtime = createdTime;
        this._weight = weight;
        this._wunit = wunit;
    }

    // getting ID
    public int getID(){
        return this._id;
    }

    // setting id
    public void setID(int id){
        this._id = id;
    }

    // getting created date in string
    public String getCreated(){
        return this._created;
    }

    // setting created date in string
    public void setCreated(String created){
        this._created = created;
    }

    // getting createdtime in long
    public long getCreatedTime(){
        return this._createdtime;
    }

    // setting created time in long
    public void setCreatedTime(long createdTime){
        this._createdtime = createdTime;
    }

    // getting weight in float
    public float getWeight(){
        return this._weight;
    }

    // setting weight
    public void setWeight(float weight){
        this._weight = weight;
    }

    // getting weightunit
    public int getWunit() {
        return _wunit;
    }

    // setting weight unit
    public void setWunit(int wunit) {
        this._wunit = wunit;
    }
}
