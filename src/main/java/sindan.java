/*
 * Builds a JavaFX window that asks for a name, one favourite food out of three and one favourite
 * sport out of three, then shows a matching animal as text and picture. The start method creates
 * all widgets and stores them in fields, so both event handlers depend on start having run first.
 * Pressing the button runs s_animal, which turns the two radio choices into one of nine animals
 * and an image. The button handler then writes the result message into a label. A menu swaps the
 * scene's fill colour through the ids set on its items.
 */
import javafx.application.Application;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class sindan extends Application{
    private TextField tf;
    /**
     * Five labels; index 2 starts with the empty str and is the result line that the button
     * handler rewrites on every press.
     */
    private Label [] lb;
    private ImageView iv;
    /**
     * Index 0 is the starting picture; indexes 1 to 9 are the results chosen in s_animal.
     */
    private Image [] img;
    private Button bt;
    private RadioButton rb1,rb2,rb3,rb4,rb5,rb6;
    private String str="";
    /**
     * Set by s_animal; an empty value means the food or the sport choice is missing.
     */
    private String animal="";
    private Scene scene;
//アプリの組み立て
public void start(Stage primaryStage) throws Exception
    {
        //一番上のメニュー作成
        MenuBar mb = new MenuBar();
        BackgroundFill bbf = new BackgroundFill(Color.LIGHTGRAY,null,null);
        Background bb = new Background(bbf);
        mb.setBackground(bb);

        Menu mn0 = new Menu("背景");
        MenuItem mi01 = new MenuItem("青");  MenuItem mi02 = new MenuItem("赤");MenuItem mi03 = new MenuItem("黄色");
        // These ids are read back by MenuEventHandler to pick the matching scene colour.
        mi01.setId("powderblue");mi02.setId("lightcoral");mi03.setId("lemonchiffon");
        mb.getMenus().add(mn0);
        ObservableList<MenuItem> li0 = mn0.getItems();
        li0.add(mi01);li0.add(mi02);li0.add(mi03);

        //画像読み込み
        img = new Image[10];
        img[0] = new Image("doubutu.png");img[1] = new Image("ti-ta-.png");img[2] = new Image("inu.png");img[3] = new Image("raion.png");img[4] = new Image("saru.png");
        img[5] = new Image("buta.png");img[6] = new Image("zou.png");img[7] = new Image("cat1.png");img[8] = new Image("namakemono.png");img[9] = new Image("gorira.png");
        iv = new ImageView(img[0]);

        rb1 = new RadioButton("肉");rb2 = new RadioButton("果物");rb3 = new RadioButton("野菜");
        rb4 = new RadioButton("陸上");rb5 = new RadioButton("水泳");rb6 = new RadioButton("ラグビー");

        // Two separate groups, so one food and one sport can be selected independently, but only
        // one of each.
        ToggleGroup tg1 = new ToggleGroup();rb1.setToggleGroup(tg1); rb2.setToggleGroup(tg1); rb3.setToggleGroup(tg1);
        ToggleGroup tg2 = new ToggleGroup();rb4.setToggleGroup(tg2); rb5.setToggleGroup(tg2); rb6.setToggleGroup(tg2);


        //ラベルとテキストフィールド
        lb = new Label[5];
        lb[0] = new Label("あなたを動物に例えると・・・？\n名前を入力して下の問いに答えてください");
        lb[0].setGraphic(new ImageView("hiyoko.png"));
        lb[1] = new Label("名前"); lb[2] = new Label(str);
        lb[3] = new Label("好きな食べ物は？");
        lb[4] = new Label("好きなスポーツは？");
        tf = new TextField();

        //ボタン
        bt = new Button("診断！");
        bt.setGraphic(new ImageView("click.png"));
        bt.setPrefSize(200,75);
        ButtonEventHandler btev = new ButtonEventHandler();
        bt.addEventHandler(ActionEvent.ANY,btev);

        //イベントハンドラ
        MenuEventHandler mev = new MenuEventHandler();
        // The handler sits on the menu, not on each item, and reads the item from the event
        // target.
        mn0.addEventHandler(ActionEvent.ANY,mev);

        //名前のボックス
        HBox h0 = new HBox();
        ObservableList<Node> lh0 = h0.getChildren(); lh0.add(lb[1]); lh0.add(tf);
        h0.setSpacing(20);
        h0.setAlignment(Pos.CENTER);

        //食べ物の選択肢
        GridPane gp1 = new GridPane();
        gp1.add(rb1,0,0);gp1.add(rb2,0,1);gp1.add(rb3,0,2);
        gp1.setPadding(new Insets(10));
        // With no pane background, the scene fill chosen from the menu shows behind the controls.
        gp1.setBackground(null);
        gp1.setPrefWidth(100);
        gp1.setAlignment(Pos.CENTER);
        gp1.setHgap(10);gp1.setVgap(10);

        //スポーツの選択肢
        GridPane gp2 = new GridPane();
        gp2.add(rb4,0,0);gp2.add(rb5,0,1);gp2.add(rb6,0,2);
        gp2.setPadding(new Insets(10));
        gp2.setBackground(null);
        gp2.setPrefWidth(100);
        gp2.setAlignment(Pos.CENTER);
        gp2.setHgap(10);gp2.setVgap(10);

        //診断結果のボックス
        VBox v0 = new VBox();
        ObservableList<Node> l0 = v0.getChildren();
        l0.add(lb[0]);l0.add(h0); l0.add(lb[3]); l0.add(gp1);l0.add(lb[4]);l0.add(gp2);l0.addAll(bt);l0.addAll(lb[2]);l0.addAll(iv);
        v0.setPadding(new Insets(10));
        v0.setSpacing(10);
        v0.setBackground(null);
        v0.setAlignment(Pos.CENTER);

        //選択肢群（メニュー、ボックス）の配置
        BorderPane bp = new BorderPane();
        bp.setTop(mb);
        bp.setCenter(v0);
        bp.setBackground(null);


        //シーンの組み立て
        scene = new Scene(bp);
        // Starting colour, kept until a menu item changes it.
        scene.setFill(Color.FLORALWHITE);
        primaryStage.setScene(scene);//ステージにシーン配置
        primaryStage.setTitle("動物診断メーカー");//ステージ名
        primaryStage.show();//ステージを表示

    }
    //診断結果の定義
    private void s_animal(){
        // Cleared first so an earlier result does not stay when the current choices are
        // incomplete; if no branch matches, animal remains empty.
        animal="";
        if(rb1.isSelected())
        {
            // Food picks the block and sport picks the entry, so the image index is 1 + 3 × food +
            // sport, counting from zero; for example fruit (rb2) with swimming (rb5) gives 1 + 3 +
            // 1 = 5, ブタ.
            if(rb4.isSelected()){animal="チーター";iv.setImage(img[1]);}
            else if(rb5.isSelected()){animal="犬";iv.setImage(img[2]);}
            else if(rb6.isSelected()){animal="ライオン";iv.setImage(img[3]);}
                }
        else if(rb2.isSelected())
        {
            if(rb4.isSelected()){animal="サル";iv.setImage(img[4]);}
            else if(rb5.isSelected()){animal="ブタ";iv.setImage(img[5]);}
            else if(rb6.isSelected()){animal="象";iv.setImage(img[6]);}
        }
        else if(rb3.isSelected())
        {
            if(rb4.isSelected()){animal="猫";iv.setImage(img[7]);}
            else if(rb5.isSelected()){animal="ナマケモノ";iv.setImage(img[8]);}
            else if(rb6.isSelected()){animal="ゴリラ";iv.setImage(img[9]);}
        }
    }

    //ボタン用イベントハンドラ
    private class ButtonEventHandler implements EventHandler<ActionEvent> {
        public void handle(ActionEvent ae) {
            s_animal();
            // An empty animal shows the prompt to choose one of each and puts back the starting
            // picture; otherwise the typed name is joined to the animal, so an empty name gives a
            // message that begins with は.
            if(animal.isEmpty()){str="食べ物とスポーツを1つずつ選んでください";iv.setImage(img[0]);}
            else{str = tf.getText()+"は"+animal+"っぽいです。";}
            lb[2].setText(str);

        }
    }
    //メニュー用イベントハンドラ
    private class MenuEventHandler implements EventHandler<ActionEvent> {
        public void handle(ActionEvent e) {
            // The cast expects the event target to be one of the three menu items.
            MenuItem mi = (MenuItem)e.getTarget();
            // Prints the chosen item's id to standard output.
            System.out.println(mi.getId());

            // An id that matches none of the three leaves the fill unchanged.
            if(mi.getId()=="powderblue"){scene.setFill(Color.POWDERBLUE);}
            else if(mi.getId()=="lightcoral"){scene.setFill(Color.LIGHTCORAL);}
            else if(mi.getId()=="lemonchiffon"){scene.setFill(Color.LEMONCHIFFON);}

        }
    }

    /**
     * launch creates an instance of this class and calls start with the primary stage.
     */
    public static void main(String[] args){launch(args);}
}
