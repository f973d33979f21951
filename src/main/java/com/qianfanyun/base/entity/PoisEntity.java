/*
 * Plain getters and setters over a name, an address and a nested point, which is a separate
 * object.
 */
package com.qianfanyun.base.entity;

/** A place found by a search: its name, address and point (x longitude, y latitude). */
public class PoisEntity {
    private String name;
    private String addr;
    /**
     * point starts null, so getPoint().getX() throws NullPointerException until setPoint has run.
     */
    private PointEntity point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public PointEntity getPoint() {
        return point;
    }

    public void setPoint(PointEntity point) {
        this.point = point;
    }

    public static class PointEntity {
        /**
         * x and y are primitive doubles that default to 0.0, so a point whose coordinates were
         * never set reads as 0,0 rather than as missing.
         */
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
