/*
 * A small carrier for one city name string, set through the constructor or the setter.
 */
package com.milelio.qqks.event;

public class CityNameData {
    private String cittName;

    public String getCittName() {
        return cittName;
    }

    public void setCittName(String cittName) {
        this.cittName = cittName;
    }

    public CityNameData(String cittName) {
        this.cittName = cittName;
    }

    /**
     * A null name prints as 'null' inside quotes, because string concatenation turns null into
     * "null".
     */
    @Override
    public String toString() {
        return "CityNameData{" +
                "cittName='" + cittName + '\'' +
                '}';
    }
}
