/*
 * Constructs an instance with twenty-nine private fields, each assigned a constant in the
 * no-argument constructor. The class declares nothing else, so these values can neither be read
 * nor replaced from outside once the object exists.
 */
package com.obmenex.live.basebean.user;

public class DishStand {
    private int moreHousewife;
    private int troubleCare;
    private String publicBreakfast;
    private String heiferThroat;
    private String floorNotebook;
    private String dodgeBoth;
    private boolean umbrellaShoe;
    private int thirstyFish;
    private int planPage;
    private boolean leadTeal;
    private boolean bigBag;
    private int forkWorry;
    private String behindCoffee;
    private int twiceSore;
    private int minuteDish;
    private boolean surprisedGlove;
    private boolean evenRoom;
    private boolean taiwanBus;
    private boolean zebraSwing;
    private String gladHonest;
    private boolean takeDictionary;
    private boolean lookWithout;
    private int stupidMop;
    private boolean libraryWriter;
    private boolean placePlease;
    private boolean justPlay;
    private int meanPrepare;
    private boolean emailRat;
    private boolean planKite;

    /**
     * The six Strings all start as "oilExciting". Six of the nine ints get 41, while troubleCare,
     * thirstyFish and minuteDish get 910. Of the fourteen booleans, only evenRoom, takeDictionary,
     * libraryWriter, placePlease and planKite are true. Writing false explicitly matches the Java
     * default, so dropping those lines would leave the same state.
     */
    public DishStand() {
        this.moreHousewife = 41;
        this.troubleCare = 910;
        this.publicBreakfast = "oilExciting";
        this.heiferThroat = "oilExciting";
        this.floorNotebook = "oilExciting";
        this.dodgeBoth = "oilExciting";
        this.umbrellaShoe = false;
        this.thirstyFish = 910;
        this.planPage = 41;
        this.leadTeal = false;
        this.bigBag = false;
        this.forkWorry = 41;
        this.behindCoffee = "oilExciting";
        this.twiceSore = 41;
        this.minuteDish = 910;
        this.surprisedGlove = false;
        this.evenRoom = true;
        this.taiwanBus = false;
        this.zebraSwing = false;
        this.gladHonest = "oilExciting";
        this.takeDictionary = true;
        this.lookWithout = false;
        this.stupidMop = 41;
        this.libraryWriter = true;
        this.placePlease = true;
        this.justPlay = false;
        this.meanPrepare = 41;
        this.emailRat = false;
        this.planKite = true;
    }
}
